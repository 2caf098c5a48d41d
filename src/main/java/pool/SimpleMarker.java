/*
 * Empty class implementing Marker, with no fields or methods of its own.
 */
package pool;

import common.Marker;

public class SimpleMarker implements Marker {

}
