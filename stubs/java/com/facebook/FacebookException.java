// Stand-in for the Facebook SDK (FacebookException), written for this app: a failed Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
}
