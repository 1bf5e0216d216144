package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.globaldatas.location.Location

import com.google.gson.annotations.SerializedName

import kotlin.math.abs

/**
 * equals and hashCode are overridden below, replacing the ones the data class would generate.
 */
data class LocationEntity (
    val id: Int = 0,
    @SerializedName("location")
    val name: String,
    val lat: Float,
    val lon: Float,
    val country: String,
    val priority: Int): IRepoEntity
{
    // Arguments are positional, so their order must follow Location's constructor. The id is not
    // passed on.
    fun toLocation(): Location {
        return Location (
            this.name,
            this.lat,
            this.lon,
            this.country,
            this.priority
        )
    }

    companion object {
        /**
         * Epsilon value to compare between latitude/longitude. New latitude/longitude will
         * be considered equal to a location if within the range of the location position +/- this value.
         */
        const val EPSILON = 0.000001f

        /**
         * Checks if two Locations as positions are "equivalent".
         * The positions are considered to be equivalent if both current location latitude/longitude
         * +/- the [e] difference is inside the range of the other Location.
         *
         * While there could be different values for [e], the accepted value is [EPSILON].
         */
        fun samePosition(a: LocationEntity, b: LocationEntity, e: Float = EPSILON): Boolean {
            // Both axes must pass, and the bound is inclusive. Example: lat 1.0f vs 1.0000005f
            // differ by about 5e-7, which passes; 1.000002f does not. From magnitude 16 up,
            // adjacent Float values are about 1.9e-6 apart, so only identical values pass there.
            return abs(a.lat - b.lat) <= e && abs(a.lon - b.lon) <= e
        }
    }

    // id is ignored. name, country and priority must match exactly, and lat/lon within EPSILON.
    // Null or any other type gives false.
    override fun equals(other: Any?): Boolean {
        if(other is LocationEntity){
            if((other as LocationEntity).name==this.name
                && (other as LocationEntity).country==this.country
                && (other as LocationEntity).priority==this.priority
                && samePosition(this, other)){
                return true
            }
        }
        return false
    }

    // Unlike equals, this output includes id.
    override fun toString(): String {
        return "(id: ${id}, name: ${name}, lat: ${lat}, lon: ${lon}, country: ${country}, priority: ${priority})"
    }

    override fun hashCode(): Int {
        // Only the fields that equals compares exactly are hashed; id and lat/lon are left out.
        var result = name.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + priority.hashCode()
        return result
    }
}
