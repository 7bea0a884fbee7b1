package com.zj.shimmer

/**
 * [ShimmerDirection] is an enum class that represents the direction of the shimmer effect
 */

enum class ShimmerDirection {
    /** [ShimmerDirection.LeftToRight] <br/>
     * the shimmer effect will move from left to right */
    LeftToRight,

    /** [ShimmerDirection.TopToBottom] <br/>
     * the shimmer effect will move from top to bottom */
    TopToBottom,

    /** [ShimmerDirection.RightToLeft] <br/>
     * the shimmer effect will move from right to left */
    RightToLeft,

    /** [ShimmerDirection.BottomToTop] <br/>
     * the shimmer effect will move from bottom to top */
    BottomToTop,
}
