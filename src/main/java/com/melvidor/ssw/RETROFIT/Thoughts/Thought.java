package com.melvidor.ssw.RETROFIT.Thoughts;

/**
 * One entry of a "thought" list; nothing reads its fields.
 */
public class Thought {
}
