/*
 * Binds document pages to the shared pagination base, pairing the optional page metadata with the
 * list of DocumentPageModel items.
 */
package cyvizo.worker.domain.models.documents

import cyvizo.worker.data.core.network.client.pagination.PaginationResponseData
import cyvizo.worker.domain.models.common.BasePaginationModel

class DocumentPaginationModel(page: PaginationResponseData?, data: List<DocumentPageModel>) :
    BasePaginationModel<List<DocumentPageModel>>(page, data)
