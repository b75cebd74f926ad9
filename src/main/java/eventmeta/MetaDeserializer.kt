package eventmeta

/**
 * Reads an event's stored metadata back (DynamicRangeSpec kind 15 holds one). No caller reads a
 * member of it.
 */
interface MetaDeserializer
