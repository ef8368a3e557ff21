/*
 * Immutable record of seven string fields keyed by leadId, with a multi-line toString.
 */
package co.`in`.telvotia.valuation.autoinspekt.model

data class OfflineLead(
        val leadId: String,
        val offlineCompleted: String,
        val imagesSynced: String,
        val imagesSyncStatus: String,
        val mainApiSynced: String,
        val mainApiResponse: String,
        val videoSynced: String
) {
    override fun toString(): String {
        // Prints one field per line as its name then its value, replacing the data class default
        // single-line format.
        return java.lang.String.format("leadId %s\nofflineCompleted %s\nimagesSynced %s\nimagesSyncStatus %s\nmainApiSynced %s\nmainApiResponse %s\nvideoSynced %s",
                leadId, offlineCompleted, imagesSynced, imagesSyncStatus, mainApiSynced, mainApiResponse, videoSynced)
    }
}
