package de.landavik.app.utils

/**
 * Text checks for what may be printed: emoji and other pictographs can't be printed on cards or
 * addresses.
 */
object StringUtils {

    /** Emoji, pictographs, dingbats, regional flags, variation selectors and joiners. */
    private val EMOTICONS = Regex(
        "[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2300}-\\x{23FF}\\x{2B00}-\\x{2BFF}" +
            "\\x{FE00}-\\x{FE0F}\\x{200D}\\x{20E3}\\x{E0020}-\\x{E007F}]"
    )

    @JvmStatic
    fun findEmoticons(text: String?): Boolean = text != null && EMOTICONS.containsMatchIn(text)

    /** [text] without its emoticons; null stays null. */
    @JvmStatic
    fun removeEmoticonsWithoutDialog(text: String?): String? = text?.replace(EMOTICONS, "")

    /** The object's class and fields, for log lines. */
    @JvmStatic
    fun getLogString(any: Any?): String {
        if (any == null) return "null"
        val fields = generateSequence<Class<*>>(any.javaClass) { it.superclass }
            .takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .joinToString(", ") { field ->
                field.isAccessible = true
                "${field.name}=${runCatching { field.get(any) }.getOrNull()}"
            }
        return "${any.javaClass.simpleName}{$fields}"
    }
}
