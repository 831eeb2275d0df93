package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/** A page of the shop's pickup locations. */
public class LocationListForPickup {

    public List<Location> LocationList;

    public static class Location {
        public String Name;
        public String Address;
    }
}
