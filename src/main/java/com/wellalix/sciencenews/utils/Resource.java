/*
 * A Java result holder that screens check by status. The private constructor forces use of the
 * three factories, which fix what goes with each status: success has data and no message, error
 * has a message and optional data, and loading has neither.
 */
package com.wellalix.sciencenews.utils;

/** The state of one request as the screens observe it: loading, then success with data or error with a message. */
public class Resource<T> {

    public enum Status { SUCCESS, ERROR, LOADING }

    public final Status status;
    public final T data;
    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }
}
