/*
 * Handles a category pick in a dynamic service form by recording the category code and then
 * building the fields that category needs. The code goes into the fragment's needValues map and
 * into SavingMap, and the category link button is disabled and relabelled. A when on the id then
 * appends a rank selector and, for most ids, labelled document selectors to contentView. Each
 * selector is registered in fragment.layoutElements under a key and bound to a file chooser built
 * around the same fragment. Ids 6 and 7 take a payment path instead, which adds a pay button and
 * disables the submit view found by tag in rootView. The listener keeps no state of its own:
 * everything it creates is stored on the fragment or inside the passed layouts.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.widget.LinearLayout
import kz.fenvomex.mgov.common.widgets.DocumentSelectorView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.TitleCustomView
import kz.fenvomex.mgov.core.utils.ChooseCategoryListener
import kz.fenvomex.mgov.features.dynamic_services.helpers.SavingMap

/**
 * Stores the chosen category and adds the rank selector and the document fields
 * that the category requires to [contentView].
 */
class CategoryChangeListener(
    private val fragment: DynamicViewFragment,
    private val linkButton: LinkButton,
    private val contentView: LinearLayout,
    private val rootView: LinearLayout
) : ChooseCategoryListener {

    /**
     * Nothing here clears contentView first, so each call appends its views after whatever is
     * already there. An id matched by no branch, such as 0 or 20, still stores the code and
     * relabels the button but adds no fields.
     */
    override fun onCategorySelected(id: Int, nameCategory: String, categoryCode: Int?) {
        // String interpolation turns a code of 7 into "7", and a null categoryCode into the
        // four-letter text "null" rather than an empty value.
        fragment.needValues["codeCategory"] = "$categoryCode"

        // SavingMap receives the raw Int?, so it holds an actual null where needValues holds the
        // string "null".
        SavingMap.saveData("codeCategory", categoryCode)

        // The button is disabled as soon as a category is chosen, so this button cannot start a
        // second pick on the same screen.
        linkButton.isEnabled = false

        linkButton.setText(nameCategory)
        // These locals have no initializers, and Kotlin lets a branch use only those it has
        // assigned. The names do not fix the content: cardMedicalItem holds the "docConfirm"
        // selector for id 4 and the "extractRegion" selector for id 10.
        var subIdLabel: TitleCustomView
        var subIdLabel2: TitleCustomView
        var confirmDataLabel: TitleCustomView
        var didRanklabel: TitleCustomView
        var rankButton: LinkButton
        var extractProtocolLabel: TitleCustomView
        var docEducationItem: DocumentSelectorView
        var cardMedicalItem: DocumentSelectorView
        var extractCommanderItem: DocumentSelectorView
        // Only the id picks the layout; categoryCode is stored above but plays no part in choosing
        // a branch.
        when (id) {
            1, 2, 11, 16 -> {
                // makeRankButton is called inside each branch, so every call of this listener gets
                // a newly built rank button rather than a shared one.
                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        // Other code finds the selector by its layoutElements key. Several
                        // branches reuse the key "docEducation" with a different
                        // file chooser each, so the same key can lead to different click
                        // handling depending on the category.
                        fragment.layoutElements["docEducation"] = this
                        setClickToChoose(DocEducationFileChooser(fragment))
                    }

                didRanklabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа об образовании")
                }

                // Children are added in this order, and that order is how label, rank button,
                // title and selector follow each other in contentView.
                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(didRanklabel)
                contentView.addView(docEducationItem)

            }
            // Ids 3 and 12 add a second selector for the medical card. Their education chooser is
            // a different class from the one used for ids 1, 2, 11 and 16.
            3, 12 -> {
                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docEducation"] = this

                        setClickToChoose(DocEducationWithCardMedicalFileChooser(fragment))
                    }

                didRanklabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа об образовании")
                }

                confirmDataLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия карты медицинского освидетельствования о категории годности к воинской службе")
                }

                cardMedicalItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        // The second selector is registered under "cardMedical", separate from the
                        // "docEducation" key set just above.
                        fragment.layoutElements["cardMedical"] = this
                        setClickToChoose(CardMedicalFileChooser(fragment))
                    }

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(didRanklabel)
                contentView.addView(docEducationItem)
                contentView.addView(confirmDataLabel)
                contentView.addView(cardMedicalItem)

            }
            // Id 4 asks for a document on relation to military service. The selector is kept in
            // cardMedicalItem but registered under "docConfirm" with its own chooser.
            4 -> {
                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docEducation"] = this
                        setClickToChoose(DocEducationWithDocConfirmFileChooser(fragment))
                    }

                didRanklabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа об образовании")
                }

                confirmDataLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа, подтверждающий отношение к воинской службе")
                }

                cardMedicalItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docConfirm"] = this
                        setClickToChoose(DocConfirmFileChooser(fragment))
                    }

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(didRanklabel)
                contentView.addView(docEducationItem)
                contentView.addView(confirmDataLabel)
                contentView.addView(cardMedicalItem)
            }
            // Id 5 has a single selector. It is kept in docEducationItem but registered under
            // "certReleaseInstitution", and its title asks for an old-style military ID scan, not
            // an education document.
            5 -> {

                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["certReleaseInstitution"] = this

                        setClickToChoose(CertReleaseInstitutionFileChooser(fragment))
                    }

                didRanklabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия военного билета старого образца")
                }

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(didRanklabel)
                contentView.addView(docEducationItem)
            }
            // Ids 6 and 7 add no document selectors. They show a price label and a pay button
            // built by the fragment.
            6, 7 -> {

                val knoStatus =
                    fragment.serviceViewModel.getKnoStatus()
                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                confirmDataLabel = TitleCustomView(fragment.requireContext()).apply {
                    // The price is read once while the label is built, so a later change to
                    // priceP1805 does not update this text.
                    setTitleInfoText("Данные об оплате: ${fragment.priceP1805} ₸")
                }

                // The pay button is stored on the fragment before it is added below, so other
                // fragment code can reach the same instance.
                fragment.btnPayP18 = fragment.makeButtonPay()

                // findViewWithTag searches rootView and its descendants for the tag "submit" and
                // yields null when none matches, which is why the next line uses ?.
                fragment.sbmtP18 = rootView.findViewWithTag("submit")

                // On this path submit starts disabled, and nothing in this method turns it back
                // on.
                fragment.sbmtP18?.isEnabled = false

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(confirmDataLabel)
                contentView.addView(fragment.btnPayP18)
            }

            // Ids 8, 17 and 18 need only a rank, so they add the rank title and button and nothing
            // else.
            8, 17, 18 -> {
                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                rankButton = fragment.makeRankButton()

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
            }

            // Id 9 asks for a court decision on restoring rank, using the "courtReinstatement" key
            // and its own chooser.
            9 -> {

                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["courtReinstatement"] = this

                        setClickToChoose(CourtReinstatementFileChooser(fragment))
                    }

                didRanklabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия постановления суда о восстановлении в воинском звании")
                }

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(didRanklabel)
                contentView.addView(docEducationItem)
            }
            // Id 10 pairs the education selector with a regional commission extract. That selector
            // is registered as "extractRegion", while its title view is named
            // extractProtocolLabel.
            10 -> {
                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docEducation"] = this
                        setClickToChoose(DocEducationWithExtractRegionFileChooser(fragment))
                    }

                cardMedicalItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        // The education chooser for this id is the ExtractRegion variant, so its
                        // pairing with this key matches the one set just above.
                        fragment.layoutElements["extractRegion"] = this
                        setClickToChoose(ExtractRegionFileChooser(fragment))
                    }

                didRanklabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа об образовании")
                }

                extractProtocolLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия выписки из решения областной(города республиканского значения и столицы) призывной комиссии")
                }

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(didRanklabel)
                contentView.addView(docEducationItem)
                contentView.addView(extractProtocolLabel)
                contentView.addView(cardMedicalItem)

            }
            // Ids 13 and 14 use subIdLabel2 for the education title and register the fitness
            // category selector under "docConfirmCategory".
            13, 14 -> {

                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docEducation"] = this
                        setClickToChoose(DocEducationWithDocConfirmCategoryFileChooser(fragment))
                    }

                confirmDataLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа, подтверждающая категорию годности к воинской службе")
                }

                subIdLabel2 = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа об образовании")
                }

                cardMedicalItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docConfirmCategory"] = this

                        setClickToChoose(DocConfirmCategoryFileChooser(fragment))
                    }

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(subIdLabel2)
                contentView.addView(docEducationItem)
                contentView.addView(confirmDataLabel)
                contentView.addView(cardMedicalItem)

            }
            // Id 15 pairs the education selector with a reserve training certificate registered as
            // "copyCert".
            15 -> {

                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docEducation"] = this
                        setClickToChoose(DocEducationWithCopyCertFileChooser(fragment))
                    }

                subIdLabel2 = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа об образовании")
                }

                confirmDataLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия копия сертификата о завершения обучения по программе подготовки военногообученного резерва")
                }

                cardMedicalItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["copyCert"] = this
                        setClickToChoose(CopyCertFileChooser(fragment))
                    }

                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(subIdLabel2)
                contentView.addView(docEducationItem)
                contentView.addView(confirmDataLabel)
                contentView.addView(cardMedicalItem)

            }

            // Id 19 builds the most fields of any branch: education, fitness category and a
            // commander's order extract, each with its own key.
            19 -> {

                rankButton = fragment.makeRankButton()

                subIdLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Выберите звание")
                }

                docEducationItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["docEducation"] = this
                        setClickToChoose(DocEducationWithExtractCommanderFileChooser(fragment))
                    }

                didRanklabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа об образовании")
                }

                subIdLabel2 = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия документа, подтверждающая категорию годности к воинской службе")
                }

                cardMedicalItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        // The key "docConfirmCategory" is the same one ids 13 and 14 use, but here
                        // it is bound to a chooser variant paired with the commander extract.
                        fragment.layoutElements["docConfirmCategory"] = this

                        setClickToChoose(DocConfirmCategoryWithExtractCommanderFileChooser(fragment))
                    }

                confirmDataLabel = TitleCustomView(fragment.requireContext()).apply {
                    setTitleInfoText("Скан-копия выписки из приказа командира (начальника) воинской части (учреждения)")
                }

                extractCommanderItem =
                    DocumentSelectorView(fragment.requireContext()).apply {
                        fragment.layoutElements["extractCommander"] = this

                        setClickToChoose(ExtractCommanderFileChooser(fragment))
                    }

                // The titles sit directly above their selectors in this order: education, fitness
                // category, commander extract.
                contentView.addView(subIdLabel)
                contentView.addView(rankButton)
                contentView.addView(didRanklabel)
                contentView.addView(docEducationItem)
                contentView.addView(subIdLabel2)
                contentView.addView(cardMedicalItem)
                contentView.addView(confirmDataLabel)
                contentView.addView(extractCommanderItem)


            }
        }
    }
}
