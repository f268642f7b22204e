/*
 * Row for ParameterAdapter, holding either a header string flagged by isHeader or a content string
 * t.
 */
package kz.fenvomex.mgov.common.presentation

import com.chad.library.adapter.base.entity.SectionEntity

class Section : SectionEntity<String> {
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
    constructor(t: String?) : super(t)
}
