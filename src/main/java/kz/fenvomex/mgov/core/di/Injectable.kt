/*
 * A marker interface with no members that types can implement.
 */
package kz.fenvomex.mgov.core.di

interface Injectable
