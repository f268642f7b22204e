/*
 * Process-wide singleton store of key/value pairs backed by one HashMap. Saves, deletes and reads
 * all share that map, and getFinalMap returns the live map itself, not a copy.
 */
package kz.fenvomex.mgov.features.dynamic_services.helpers

object SavingMap {

    private var p1805Map = HashMap<String, Any?>()

    fun saveData(key: String, value: Any?) {
        p1805Map[key] = value
    }

    fun deleteData(key: String) {
        // Writes null instead of removing, so the key stays in getFinalMap's result with a null
        // value.
        p1805Map[key] = null
    }

    fun getData(key: String): Any? {
        // Missing keys and null values both come back as "".
        return if (p1805Map[key] == null)
            ""
        else
            p1805Map[key]
    }

    fun getFinalMap(): HashMap<String, Any?> {
        return p1805Map
    }
}
