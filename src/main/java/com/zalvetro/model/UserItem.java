/*
 * Holds the stored user's id, which SharedPrefUtil.getUser fills from JSON.
 */
package com.zalvetro.model;

public class UserItem {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
