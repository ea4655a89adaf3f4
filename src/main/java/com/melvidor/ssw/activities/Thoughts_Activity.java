/*
 * Declares an empty class with no fields, no methods and no superclass besides Object.
 */
package com.melvidor.ssw.activities;

public class Thoughts_Activity {
}
