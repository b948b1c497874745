package unnamed

typealias KeywordUtils = StringUtil
typealias StringDecoder = StringCodec

object StringUtil {
    fun trim(s: String): String = s.trim()

    fun normalize(s: String): String = trim(s)
}

/** The hidden strings are not decoded: the input comes back unchanged. */
object StringCodec {
    @JvmStatic
    fun decode(s: String): String = s
}
