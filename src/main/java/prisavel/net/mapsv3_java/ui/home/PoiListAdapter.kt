/*
 * Binds a list of PoiListItem rows into a RecyclerView, where each row shows either a native ad
 * template or a point of interest built from one of three sources. ListAdapter diffs submitted
 * lists through PoiListItemDiffUtil. onCreateViewHolder inflates one cell layout whose views the
 * holder looks up once, and onBindViewHolder fills that cell. Taps on the row, the navigation
 * button and the fuel button go to the OnSelectPoiListItemListener given at construction, along
 * with the item at the holder's current position. The optional geoPoint is passed on to
 * onNavigate.
 */
package prisavel.net.mapsv3_java.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView

import prisavel.net.mapsv3_java.R

import org.oscim.core.GeoPoint

class PoiListAdapter(
    val geoPoint:GeoPoint?,
    val onSelectPoiListItemListener: OnSelectPoiListItemListener,
) : ListAdapter<PoiListItem, PoiListAdapter.PoiListItemViewHolder>(PoiListItemDiffUtil()) {

    companion object {
        var isSelectAll:Boolean = false
    }

    /**
     * Every row uses the same cell layout, so viewType is ignored; attaching to the parent is left
     * to RecyclerView, hence false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.cell_poilistitem, parent, false
        )

        return PoiListItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PoiListItemViewHolder, position: Int) {
        val poiListItem = getItem(position)
        // Holders are recycled, so an ad row shows the ad template, hides the POI layout and drops
        // the click handler of the row it showed before.
        if(poiListItem.isAd){
            holder.my_template.visibility = View.VISIBLE
            holder.poiLayout.visibility = View.GONE
            holder.itemView.setOnClickListener(null)
            return
        }
        // A POI row undoes the ad row's visibility and clears the name, since a recycled holder
        // would otherwise keep the previous item's name when no source below sets one.
        holder.my_template.visibility = View.GONE
        holder.poiLayout.visibility = View.VISIBLE
        holder.poiNameTextView.text = ""
        val pointOfInterest = poiListItem.pointOfInterest
        // The three sources are checked in turn; when more than one is set, a later one overwrites
        // the name and details written by an earlier one.
        if( pointOfInterest != null ) {
            val tags = pointOfInterest.tags
            val sb = StringBuilder()
            // Every tag except name becomes a key=value line in the details; a name tag with a
            // null value is skipped, leaving the name as it was.
            for( tag in tags ) {
                if(tag.key == "name") {
                    holder.poiNameTextView.text = tag.value ?: continue
                }else{
                   sb.append(tag.key+"=")
                   sb.append(tag.value+"\n")
                }
            }
            holder.poiDetailsTextView.text = sb
            // fuel
            for( tag in tags ) {
                // A tag amenity=fuel wires the fuel button, whose click reports the item through
                // onAddFuelDetails.
                if(tag.key == "amenity" && tag.value == "fuel") {
                    val appId = "com.example.zagreb_croatia.offline.navigation"
                    holder.imageButtonAddFuelDetails.visibility = if(appId == "com.example.colombo_sri_lanka.offline.navigation" ||
                        appId == "com.example.srilanka.offline.navigation") View.VISIBLE else View.GONE
                    holder.imageButtonAddFuelDetails.setOnClickListener {
                        // The position is read at click time rather than captured at bind, since
                        // items may move after binding; NO_POSITION means the holder no longer
                        // maps to an item, so the click is dropped.
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        val poiListItem = getItem(adapterPosition)
                        onSelectPoiListItemListener.onAddFuelDetails(adapterPosition, poiListItem)
                    }
                }
            }
        }
        val way = poiListItem.way
        if( way != null ) {
            val tags = way.tags
            val sb = StringBuilder()
            for( tag in tags ) {
                if(tag.key == "name") {
                    holder.poiNameTextView.text = tag.value ?: continue
                }else{
                    sb.append(tag.key+"=")
                    sb.append(tag.value+"\n")
                }
            }
            holder.poiDetailsTextView.text = sb
        }
        val poi = poiListItem.poiSearch
        if( poi != null ) {
            val name = poi.name
            if (name != null) {
                holder.poiNameTextView.text = name
            }
            // Details join the non-null category fields in a fixed order with commas, e.g. amenity
            // fuel and shop kiosk give "fuel, kiosk"; a missing amenity leaves no leading comma
            // because each separator is added only when details is already non-empty.
            var details = ""
            val amenity = poi.amenity
            if( amenity != null ) {
                details += amenity
                if (amenity == "fuel") {
                    val appId = "com.example.zagreb_croatia.offline.navigation"
                    holder.imageButtonAddFuelDetails.visibility = if(appId == "com.example.colombo_sri_lanka.offline.navigation" ||
                        appId == "com.example.srilanka.offline.navigation") View.VISIBLE else View.GONE
                    holder.imageButtonAddFuelDetails.setOnClickListener {
                        val adapterPosition = holder.bindingAdapterPosition
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        val poiListItem = getItem(adapterPosition)
                        onSelectPoiListItemListener.onAddFuelDetails(adapterPosition, poiListItem)
                    }
                }
            }
            val tourism = poi.tourism
            if( tourism != null ) {
                if( details.isNotEmpty() ) {
                    details += ", "
                }
                details += tourism
            }
            val shop = poi.shop
            if( shop != null ) {
                if( details.isNotEmpty() ) {
                    details += ", "
                }
                details += shop
            }
            val highway = poi.highway
            if( highway != null ) {
                if( details.isNotEmpty() ) {
                    details += ", "
                }
                details += highway
            }
            val railway = poi.railway
            if( railway != null ) {
                if( details.isNotEmpty() ) {
                    details += ", "
                }
                details += railway
            }
            holder.poiDetailsTextView.text = details
        }
        // The row click is set on every POI bind, replacing the null listener that an ad bind
        // leaves on a recycled holder.
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val poiListItem = getItem(adapterPosition)
            onSelectPoiListItemListener.onSelectPoiListItem(adapterPosition, poiListItem)
        }

        // The click handler below checks geoPoint again, so a null point never reaches onNavigate.
        if( geoPoint != null ) {
            holder.imageButtonNavigation.visibility = View.VISIBLE
        }
        holder.imageButtonNavigation.setOnClickListener {
            if( geoPoint != null ) {
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val poiListItem = getItem(adapterPosition)
                onSelectPoiListItemListener.onNavigate(adapterPosition, poiListItem, geoPoint)
            }
        }
    }

    /**
     * Looks up the cell's views once per holder so each bind avoids repeated findViewById calls;
     * styles is built here with the builder's defaults.
     */
    class PoiListItemViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView){
        val poiNameTextView = itemView.findViewById<TextView>(R.id.textViewPoiName)
        val poiDetailsTextView = itemView.findViewById<TextView>(R.id.textViewPoiDetails)
        val imageButtonNavigation = itemView.findViewById<ImageButton>(R.id.imageButtonNavigation)
        val my_template = itemView.findViewById<TemplateView>(R.id.my_template)
        val poiLayout = itemView.findViewById<ViewGroup>(R.id.poiLayout)
        val styles = NativeTemplateStyle.Builder().build()
        val imageButtonAddFuelDetails = itemView.findViewById<Button>(R.id.imageButtonAddFuelDetails)
    }

    /**
     * Both checks compare with equals, so an item whose contents changed counts as a different
     * item and is removed and inserted rather than updated in place.
     */
    class PoiListItemDiffUtil : DiffUtil.ItemCallback<PoiListItem>() {

        override fun areItemsTheSame(oldItem: PoiListItem, newItem: PoiListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PoiListItem, newItem: PoiListItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Receives row actions; each callback gets the adapter position at click time and the item
     * from the current list at that position.
     */
    abstract class OnSelectPoiListItemListener {
        abstract fun onSelectPoiListItem( position: Int, item: PoiListItem )

        abstract fun onNavigate( position: Int, item: PoiListItem, geoPoint: GeoPoint )
        abstract fun onAddFuelDetails( position: Int, item: PoiListItem )
    }
}
