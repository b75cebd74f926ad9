package com.telrofen.welcome_sdk.data.local

/**
 * One face kept in the SDK's local face store; FaceInfosCallback hands the faces read from it to
 * the FaceInfoListener. No caller reads a field of it yet.
 */
class FaceInfo
