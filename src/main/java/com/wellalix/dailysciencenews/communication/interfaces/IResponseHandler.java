/*
 * A callback pair that receives either a parsed response body or an error message.
 */
package com.wellalix.dailysciencenews.communication.interfaces;

public interface IResponseHandler {
    void response(Object o);

    void error(String error);
}
