/*
 * Builds rows for a sectioned list: a header row from a title and flags, or an item row that wraps
 * a RecommenderInfo service.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.interesting_services

import com.chad.library.adapter.base.entity.SectionEntity
import kz.fenvomex.mgov.features.profile.data.model.RecommenderInfo

class SectionHeader : SectionEntity<RecommenderInfo.ServicesInfo> {

    constructor(
        isHeader: Boolean,
        header: String,
        isMore: Boolean
    ) : super(isHeader, header)

    constructor(item: RecommenderInfo.ServicesInfo) : super(item)
}
