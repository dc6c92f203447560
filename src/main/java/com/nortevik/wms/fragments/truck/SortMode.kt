/*
 * Declares two plain enum constants, ASC and DESC, with no fields or methods.
 */
package com.nortevik.wms.fragments.truck

enum class SortMode {
    ASC,
    DESC
}
