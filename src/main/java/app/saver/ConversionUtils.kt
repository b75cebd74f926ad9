/*
 * Standalone helpers: int codes mapped to other ints, shorts or names, hash mixing, string
 * building on caller-owned builders, a map helper and a close routine for several resource kinds.
 * No method keeps state, so each can be called on its own.
 */
package app.saver

import android.content.res.TypedArray
import androidx.compose.ui.text.TextStyle
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object ConversionUtils {
	/**
	 * Input 1 reaches the final return and gives 0; 2 to 13 give the listed values, e.g. 5 gives
	 * 17; anything else throws NullPointerException.
	 */
	fun toLineBreakStyle(i: Int): Int {
		when (i) {
			1 -> {}
			2 -> return 1
			3 -> return 2
			4 -> return 3
			5 -> return 17
			6 -> return 18
			7 -> return 19
			8 -> return 20
			9 -> return 21
			10 -> return 65
			11 -> return 66
			12 -> return 67
			13 -> return 68
			else -> throw NullPointerException()
		}
		return 0
	}

	/**
	 * Inputs 1 to 5 give sixteen times the input, e.g. 3 gives 48; other values throw
	 * NullPointerException.
	 */
	fun toTextAlignment(i: Int): Int {
		if (i != 1) {
			if (i != 2) {
				if (i != 3) {
					if (i != 4) {
						if (i != 5) {
							throw NullPointerException()
						} else {
							return 80
						}
					} else {
						return 64
					}
				} else {
					return 48
				}
			} else {
				return 32
			}
		}
		return 16
	}

	/**
	 * 1 gives 0, 2 gives 1, anything else throws NullPointerException.
	 */
	fun toTextDirection(i: Int): Short {
		if (i != 1) {
			if (i != 2) {
				throw NullPointerException()
			} else {
				return 1
			}
		} else {
			return 0
		}
	}

	/**
	 * Example: a style hash of 10 with i 1 and i1 31 gives (10 + 1) * 31 = 341; large values wrap
	 * like any Int product.
	 */
	fun hashStyle(i: Int, i1: Int, style: TextStyle): Int {
		return (style.hashCode() + i) * i1
	}

	fun hashString(i: Int, i1: Int, s: String): Int {
		return (s.hashCode() + i) * i1
	}

	fun createDescriptor(
		c: Class<*>,
		s: String,
		s1: String,
		i: Int,
		l: kotlin.jvm.internal.ReflectionFactory
	) = l.property1(kotlin.jvm.internal.PropertyReference1Impl(c, s, s1, i))

	/**
	 * Reads one element, throwing NullPointerException if it is null and NoSuchElementException on
	 * an empty iterator, then returns a new exception without throwing it.
	 */
	fun classCastFor(iterator: Iterator<*>): ClassCastException {
		(iterator.next() as Any?)!!.javaClass
		return ClassCastException()
	}

	/**
	 * i counts back from the end, so 1 gives the last element; 0 or a value above the size throws
	 * IndexOutOfBoundsException.
	 */
	fun fromEnd(i: Int, list: List<*>): Any? {
		return list[list.size - i]
	}

	/**
	 * Example: "[", 1, 2, ", ", "]" gives "[1, 2]".
	 */
	fun buildRange(s: String, i: Int, i1: Int, s1: String, s2: String): String {
		return StringBuilder(s)
			.append(i)
			.append(s1)
			.append(i1)
			.append(s2)
			.toString()
	}

	fun concat(s: String, s1: String): String {
		return s + s1
	}

	fun concat3(s: String, s1: String, s2: String): String {
		return s + s1 + s2
	}

	fun concat4(s: String, s1: String, s2: String, s3: String): String {
		return StringBuilder(s)
			.append(s1)
			.append(s2)
			.append(s3)
			.toString()
	}

	/**
	 * The caller's builder is changed, and the returned string holds all it contains, not just the
	 * two appended values.
	 */
	fun appendWithChar(builder: StringBuilder, o: Any?, c: Char): String {
		builder.append(o)
		builder.append(c)
		return builder.toString()
	}

	fun appendWithString(builder: StringBuilder, o: Any?, s: String): String {
		builder.append(o)
		builder.append(s)
		return builder.toString()
	}

	fun appendStringChar(builder: StringBuilder, s: String, c: Char): String {
		builder.append(s)
		builder.append(c)
		return builder.toString()
	}

	fun appendList(builder: StringBuilder, list: List<*>, c: Char): String {
		builder.append(list)
		builder.append(c)
		return builder.toString()
	}

	fun appendBoolean(builder: StringBuilder, z: Boolean, c: Char): String {
		builder.append(z)
		builder.append(c)
		return builder.toString()
	}

	/**
	 * Same sequence as buildRange, but the builder is returned so more can be appended.
	 */
	fun newRangeBuilder(s: String, i: Int, i1: Int, s1: String, s2: String): StringBuilder {
		return StringBuilder(s)
			.append(i)
			.append(s1)
			.append(i1)
			.append(s2)
	}

	/**
	 * Stores list under key i, replacing any earlier entry, and starts a new list with capacity i1
	 * that already holds s.
	 */
	fun putAndStartList(
		i: Int,
		map: HashMap<Int, java.util.ArrayList<String>>,
		list: java.util.ArrayList<String>,
		i1: Int,
		s: String
	): java.util.ArrayList<String> {
		map.put(i, list)
		val list1 = java.util.ArrayList<String>(i1)
		list1.add(s)
		return list1
	}

	/**
	 * A null argument matches none of the checks and throws IllegalArgumentException; any other
	 * argument is closed as an AutoCloseable.
	 */
	@Throws(Exception::class)
	fun closeQuietly(autoCloseable: AutoCloseable?) {
		if (autoCloseable is AutoCloseable) {
			autoCloseable.close()
			return
		}
		// The common pool is never shut down, and an already terminated executor is left alone.
		if (autoCloseable is java.util.concurrent.ExecutorService) {
			val executorService: java.util.concurrent.ExecutorService =
				autoCloseable
			if (executorService === ForkJoinPool.commonPool()) {
				return
			}
			var interrupted: Boolean = executorService.isTerminated()
			if (interrupted) {
				return
			}
			executorService.shutdown()
			interrupted = false
			// Waits in one-day steps until termination; the first interrupt escalates to
			// shutdownNow, and the thread's interrupt flag is set again afterwards.
			while (true) {
				try {
					if (executorService.awaitTermination(
							1L,
							TimeUnit.DAYS
						)
					) break
				} catch (e: InterruptedException) {
					if (!interrupted) {
						executorService.shutdownNow()
						interrupted = true
					}
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt()
			}
			return
		}
		if (autoCloseable is TypedArray) {
			autoCloseable.recycle()
			return
		}
		throw IllegalArgumentException()
	}

	fun addAll4(
		set: HashSet<String>,
		s: String,
		s1: String,
		s2: String,
		s3: String
	) {
		// Duplicates among the four strings are stored once, since the set ignores repeats.
		set.add(s)
		set.add(s1)
		set.add(s2)
		set.add(s3)
	}

	/**
	 * 1 gives "EVENT", 2 gives "META", anything else throws NullPointerException.
	 */
	fun toEventName(i: Int): String {
		if (i != 1) {
			if (i != 2) {
				throw NullPointerException()
			} else {
				return "META"
			}
		} else {
			return "EVENT"
		}
	}

	/**
	 * Inputs outside 1 to 5 return the text "null", not a null reference; toSourceName and
	 * toCacheStageName treat unknown input the same way.
	 */
	@JvmStatic
	fun toPhaseName(i: Int): String {
		if (i != 1) {
			if (i != 2) {
				if (i != 3) {
					if (i != 4) {
						if (i != 5) {
							return "null"
						} else {
							return "FINISH"
						}
					} else {
						return "AUTHENTICATION"
					}
				} else {
					return "START"
				}
			} else {
				return "DEVICE_DESCRIPTOR"
			}
		} else {
			return "PRE_CHECK"
		}
	}

	fun toSourceName(i: Int): String {
		if (i != 1) {
			if (i != 2) {
				if (i != 3) {
					if (i != 4) {
						if (i != 5) {
							return "null"
						} else {
							return "UNSPECIFIED"
						}
					} else {
						return "FROM_DEFAULT_COUNTRY"
					}
				} else {
					return "FROM_NUMBER_WITHOUT_PLUS_SIGN"
				}
			} else {
				return "FROM_NUMBER_WITH_IDD"
			}
		} else {
			return "FROM_NUMBER_WITH_PLUS_SIGN"
		}
	}

	fun toCacheStageName(i: Int): String {
		when (i) {
			1 -> return "INITIALIZE"
			2 -> return "RESOURCE_CACHE"
			3 -> return "DATA_CACHE"
			4 -> return "SOURCE"
			5 -> return "ENCODE"
			6 -> return "FINISHED"
			else -> return "null"
		}
	}
}
