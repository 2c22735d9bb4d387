/*
 * Sends a parameter map as a JSON request body to BASE_URL plus an endpoint, on a new background
 * thread. It returns LiveData at once, empty until the request ends. The result then arrives
 * through postValue, so observers receive the DataWrapper on the main thread.
 */
package com.zalvetro.network.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalvetro.utility.Constant;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

public class CommonRepository {
    public LiveData<DataWrapper> getCommonResponse(Map<String, String> params, String endPoint) {
        MutableLiveData<DataWrapper> result = new MutableLiveData<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(Constant.BASE_URL + endPoint).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(new Gson().toJson(params).getBytes());
                int code = connection.getResponseCode();
                // A status of 400 or above reads the error stream, so a refused request still
                // delivers its body. The \A delimiter makes next() return the whole stream as one
                // token.
                Scanner body = new Scanner(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                result.postValue(new DataWrapper(code, body.useDelimiter("\\A").next()));
            } catch (Exception e) {
                // Any exception is reported as code 150 with the exception's message, which may be
                // null. This includes an empty body, where next() throws.
                result.postValue(new DataWrapper(150, e.getMessage()));
            }
        }).start();
        return result;
    }
}
