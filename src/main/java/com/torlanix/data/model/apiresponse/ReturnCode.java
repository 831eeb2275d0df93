package com.torlanix.data.model.apiresponse;

public class ReturnCode {
}
