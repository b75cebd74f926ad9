package app.gaming.api

/**
 * The responsible-gaming client's type, as GarriRioRoot implements it; its callers use no member of it.
 */
interface GarriRio
