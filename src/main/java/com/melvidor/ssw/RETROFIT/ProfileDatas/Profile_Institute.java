package com.melvidor.ssw.RETROFIT.ProfileDatas;

/**
 * One entry of a profile response's "institute" list; nothing reads its fields.
 */
public class Profile_Institute {
}
