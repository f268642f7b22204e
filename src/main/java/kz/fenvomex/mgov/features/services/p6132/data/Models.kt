/*
 * Distinct item type codes, and MarriageGroupItem reports MARRIAGE_GROUP.
 */
package kz.fenvomex.mgov.features.services.p6132.data

const val CHILDREN_GROUP = 111
const val MARRIAGE_GROUP = 222
const val CHILD_INFO = 333
const val MARRIAGE_INFO = 444
