/*
 * Base for expandable adapter groups that hold ChildP6132 sub-items and report a multi-item view
 * type.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class AbstractChildGroupItem : AbstractExpandableItem<ChildP6132>(), MultiItemEntity
