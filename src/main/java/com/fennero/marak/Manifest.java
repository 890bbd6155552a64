/*
 * Holds the app's custom permission name strings as constants, grouped under a nested permission
 * class.
 */
package com.fennero.marak;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fennero.marak.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.fennero.marak.permission.MAPS_RECEIVE";
    }
}
