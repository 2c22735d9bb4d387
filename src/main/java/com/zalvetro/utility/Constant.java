/*
 * CommonRepository prefixes each endpoint with BASE_URL. PanCardItems holds the request parameter
 * keys and the coupon purchase endpoint name.
 */
package com.zalvetro.utility;

public interface Constant {
    String BASE_URL = "http://localhost:8080/";
    String SUCCESS = "SUCCESS";

    interface PanCardItems {
        String USER_ID = "user_id";
        String QTY = "qty";
        String MOBILE = "mobile";
        String PAN_MODE = "pan_mode";
        String PAN_TYPE = "pan_type";
        String END_POINT_PURCHASE_COUPON = "purchase_coupon";
    }
}
