package strings

/**
 * True when the model already names the manufacturer (for example model "Samsung SM-G991B" of
 * manufacturer "samsung"), so the model alone is shown.
 */
fun matchesManufacturer(model: String, manufacturer: String): Boolean =
    model.startsWith(manufacturer, ignoreCase = true)
