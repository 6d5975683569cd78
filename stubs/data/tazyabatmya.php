[{"tb_id":"1","tb_title":"New water line opened","tb_details":"The new water line now reaches every house in the village.","tb_img":"news1.png"}]
