package com.melvidor.ssw.RETROFIT.ProfileDatas;

/**
 * One entry of a profile response's "country" list; nothing reads its fields.
 */
public class Profile_Country {
}
