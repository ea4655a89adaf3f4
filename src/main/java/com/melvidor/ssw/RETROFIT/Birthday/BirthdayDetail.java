package com.melvidor.ssw.RETROFIT.Birthday;

import com.melvidor.ssw.RETROFIT.SearchDATAS.Search_Data_User;

/**
 * A member whose birthday is listed; the same JSON shape as a search result.
 */
public class BirthdayDetail extends Search_Data_User {
}
