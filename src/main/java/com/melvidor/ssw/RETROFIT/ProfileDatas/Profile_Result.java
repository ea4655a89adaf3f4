package com.melvidor.ssw.RETROFIT.ProfileDatas;

import com.melvidor.ssw.RETROFIT.SearchDATAS.Search_Data_User;

/**
 * The member a profile response describes; the same JSON shape as a search result.
 */
public class Profile_Result extends Search_Data_User {
}
