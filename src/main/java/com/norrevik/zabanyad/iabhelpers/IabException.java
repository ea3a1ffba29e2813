/*
 * Checked exception that carries an IabResult. Every constructor funnels into the (IabResult,
 * Exception) one, which takes the message from the result and keeps the result for getResult.
 */
package com.norrevik.zabanyad.iabhelpers;

public class IabException extends Exception {

    public IabResult mResult;

    public IabException(IabResult r){
        this(r,null);

    }

    public IabException(int response, String message) {
        this(new IabResult(response,message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult(){
        return mResult;
    }
}
