/*
 * Subclass of androidx FileProvider with no members; @Keep stops shrinking tools from removing or
 * renaming it.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public class IncodeFileProvider extends androidx.core.content.FileProvider {}
