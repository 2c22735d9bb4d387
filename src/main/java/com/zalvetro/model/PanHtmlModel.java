/*
 * Read-only response holder with status, message, HTML and URL. It has no setters or constructor,
 * so its fields are only set reflectively, as by Gson.
 */
package com.zalvetro.model;

public class PanHtmlModel {
    private String status, message, HTML, URL;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getHTML() {
        return HTML;
    }

    public String getURL() {
        return URL;
    }
}
