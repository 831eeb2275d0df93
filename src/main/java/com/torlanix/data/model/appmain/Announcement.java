package com.torlanix.data.model.appmain;

public class Announcement {
}
