/*
 * Picks one of twelve brand images at random on each getImage call.
 */
package co.uk.dormefen.androidduo.uiutils

import co.uk.dormefen.androidduo.R
import kotlin.random.Random

class BrandImagePickerService : IBrandImagePickerService {

    override fun getImage(): Int {
        // nextInt(1, 13) excludes 13, so it yields 1 to 12 and the else branch serves only 12.
        return when (Random.nextInt(1, 13)) {
            1 -> R.mipmap.blc_image_1
            2 -> R.mipmap.blc_image_2
            3 -> R.mipmap.blc_image_3
            4 -> R.mipmap.blc_image_4
            5 -> R.mipmap.blc_image_5
            6 -> R.mipmap.blc_image_6
            7 -> R.mipmap.blc_image_7
            8 -> R.mipmap.blc_image_8
            9 -> R.mipmap.blc_image_9
            10 -> R.mipmap.blc_image_10
            11 -> R.mipmap.blc_image_11
            else -> R.mipmap.blc_image_12
        }
    }

}
