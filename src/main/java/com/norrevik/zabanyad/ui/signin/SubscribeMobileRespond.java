package com.norrevik.zabanyad.ui.signin;

/**
 * Reply of sendOtp. The caller reads only the status code, so no key of the body is mapped.
 */
public class SubscribeMobileRespond {
}
