/*
 * Base for expandable adapter groups that hold Marriage sub-items, with a multi-item type so one
 * adapter can mix row layouts.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import kz.fenvomex.mgov.features.profile.data.model.Marriage

abstract class AbstractMarriageGroupItem : AbstractExpandableItem<Marriage>(), MultiItemEntity
