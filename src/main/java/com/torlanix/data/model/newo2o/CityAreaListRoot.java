/*
 * Declares nothing, so an instance holds no data at all.
 */
package com.torlanix.data.model.newo2o;

public class CityAreaListRoot {
}
