// Stand-in for Realm's io.realm.annotations.LinkingObjects: a backlink to the objects whose named field points here.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class LinkingObjects(val value: String)
