/* Plain stand-in for the Baidu map SDK (a map renderer; not served). */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
