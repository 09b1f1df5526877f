/*
 * One notification row of a reply: an id, title, description and status string, each exposed
 * read-only through a getter.
 */
package com.seldevex.mypayslip.model;

public class NotificationModel {
    private String id, title, description, status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }
}
