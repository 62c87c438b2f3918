/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garnorio.ccpay.utils.threadpool;

class PriorityPoolMarker {
}
