// Stand-in for the old API of the CanHub image cropper (com.canhub.cropper), which is no longer
// served; only what this project calls, written from its callers.
package com.canhub.cropper

/** Holds the crop screen's option types; the stand-in has no crop view itself. */
class CropImageView private constructor() {

    /** When the crop window shows its guidelines. */
    enum class Guidelines { OFF, ON_TOUCH, ON }
}
