// Stand-in for the Facebook SDK (HttpMethod), written for this app: the stand-in Graph API only reads.
package com.facebook;

public enum HttpMethod {
    GET
}
