// Stand-in for Health Connect's Record: the common type of every record.
package androidx.health.connect.client.records

interface Record
