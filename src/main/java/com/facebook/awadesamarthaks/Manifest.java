/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.facebook.awadesamarthaks;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.facebook.awadesamarthaks.permission.C2D_MESSAGE";
    }
}
