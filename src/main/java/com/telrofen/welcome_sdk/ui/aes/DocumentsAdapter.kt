/*
 * Lists a count of documents rather than document data: each row's title and click come only from
 * its position, and updatedNumberOfDocs is the only way to change the count after construction.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.binding.AesDocsRvItemBinding

class DocumentsAdapter(private var numberOfDocs: Int = 0, private val onViewDocumentClicked: (Int) -> Unit) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(AesDocsRvItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup), onViewDocumentClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = numberOfDocs

    @SuppressLint("NotifyDataSetChanged")
    fun updatedNumberOfDocs(number: Int) {
        // Skips the refresh when the count is unchanged; otherwise notifyDataSetChanged rebinds
        // every row, since there is no per-item data to diff.
        if (numberOfDocs != number) {
            numberOfDocs = number
            notifyDataSetChanged()
        }
    }

    class ViewHolder(private val binding: AesDocsRvItemBinding, private val onDocumentClicked: (Int) -> Unit) : RecyclerView.ViewHolder(binding.rootLayout) {
        fun bind(position: Int) {
            // The title number is one-based, so position 0 renders with 1.
            binding.tvContractName.text = binding.rootLayout.context.getString(AppResources.string.onboard_sdk_aes_documents_list_item_title, position + 1)
            SpannableString(binding.rootLayout.context.getString(AppResources.string.onboard_sdk_aes_documents_list_item_view_doc)).apply {
                // The underline spans the whole label, from index 0 to its length.
                setSpan(UnderlineSpan(), 0, length, 0)
                binding.tvViewDoc.text = this
            }
            binding.tvViewDoc.setOnClickListener {
                // The callback gets the zero-based position captured at bind time, so the first
                // row reports 0 while its title shows 1.
                onDocumentClicked(position)
            }
        }
    }
}
